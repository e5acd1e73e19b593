#!/bin/sh
# Unpacks each AAR that target/aars.txt lists (its classes into target/classes), then has aapt
# make R.java for the app and each AAR's package, and target/resources.ap_ for Robolectric.
set -e
out=target/aars; rm -rf "$out"; mkdir -p "$out" target/classes target/generated-sources/r
res=""; pkgs=""; n=0
for aar in $(tr ':' ' ' < target/aars.txt); do
    n=$((n + 1)); d="$out/$n"; unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
    done
    [ -d "$d/res" ] && res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ --extra-packages "${pkgs#:}"
