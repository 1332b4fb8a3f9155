#!/usr/bin/env bash
# Unpacks the AAR dependencies and links their resources with the app's through Debian's aapt.
# Called by Maven in generate-sources: build/resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=()
packages=()
for aar in "$target"/aars/main/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    jar="$dir/classes.jar"
    # A library rewritten for androidx by the antrun step replaces its own classes.
    [ -f "$target/jetified/$name.jar" ] && jar="$target/jetified/$name.jar"
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes"
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

# AARs that only the tests use (Robolectric's androidx.test) go to the test classes.
for aar in "$target"/aars/test/*.aar; do
    name=$(basename "$aar")
    [ -f "$target/aars/main/$name" ] && continue
    dir="$target/aar/test-$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"
