#!/bin/bash
# Compiles src/main/res (and the AARs' res from android-libs) with Debian's aapt into R classes for
# the app's package and every package whose code imports an R, writes the resource apk and the
# test_config.properties through which Robolectric finds them, and the BuildConfig classes.
# Usage: aapt.sh <project root> <app target dir> <settings...> (NAME=VALUE pairs for BuildConfig)
set -e
root="$1"; target="$2"; shift 2
res="${APP_RES_DIR:-$root/src/main/res}"
gen="$target/generated-sources/r"
mkdir -p "$gen" "$target/test-classes/com/android/tools"
aars="$root/android-libs/target/aars"
res_args=(-S "$res")
packages="geoq.com.geoqsdk:dev.carrion.wheelpicker:es.melrevex.group.player"
for dir in "$aars"/*/; do
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then packages="$packages:$pkg"; fi
done
assets=()
if [ -d "$root/src/main/assets" ]; then assets=(-A "$root/src/main/assets"); fi
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$packages" \
    -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=es.melrevex.group.presentationlayer
PROPS
# BuildConfig: one class per package named in the settings (PACKAGE.NAME=VALUE; a value in quotes is a
# String, true/false a boolean, a.b.Type.CONSTANT an enum constant, anything else a long).
declare -A fields
for setting in "$@"; do
    key="${setting%%=*}"; value="${setting#*=}"
    pkg="${key%.*}"; name="${key##*.}"
    if [[ "$value" == \"*\" ]]; then decl="public static final String $name = $value;"
    elif [[ "$value" == true || "$value" == false ]]; then decl="public static final boolean $name = $value;"
    elif [[ "$value" =~ ^([a-z][A-Za-z0-9_.]*\.[A-Z][A-Za-z0-9_]*)\.[A-Z][A-Z0-9_]*$ ]]; then
        decl="public static final ${BASH_REMATCH[1]} $name = $value;"
    else decl="public static final long $name = ${value}L;"; fi
    fields[$pkg]+="    $decl"$'\n'
done
for pkg in "${!fields[@]}"; do
    dir="$gen/${pkg//.//}"
    mkdir -p "$dir"
    printf 'package %s;\n\n/** Build settings of this package, written by app/aapt.sh from app/pom.xml. */\npublic final class BuildConfig {\n%s}\n' \
        "$pkg" "${fields[$pkg]}" > "$dir/BuildConfig.java"
done
