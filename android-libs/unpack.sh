#!/bin/bash
# Unpacks every AAR in $1/aar-files: classes.jar (and libs/*.jar) into $1/classes, res/ and the
# manifest into $1/aars/<name>/. Runs only when the set of AARs changed.
set -e
target="$1"
stamp="$target/aars/.stamp"
list=$(ls "$target/aar-files" | sort)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$list" ]; then exit 0; fi
rm -rf "$target/aars" "$target/classes"
mkdir -p "$target/classes" "$target/aars"
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aars/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" > /dev/null 2>&1 || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
    done
    rm -f "$dir"/classes.jar
done
rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA
echo "$list" > "$stamp"
