#!/bin/bash
# Puts the AARs' classes on the class paths and builds the resources and assets with Debian's aapt:
# target/generated-sources/r (the R classes) and target/resources.ap_ (read by Robolectric).
set -euo pipefail
framework_res="$1"
t=target
mkdir -p $t/classes $t/test-classes $t/aar-res $t/generated-sources/r

unpack() { # aar, classes dir
    local tmp; tmp=$(mktemp -d)
    unzip -q -o "$1" -d "$tmp"
    [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -d "$2"
    for jar in "$tmp"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"; done
    if [ "$2" = $t/classes ] && [ -d "$tmp/res" ]; then
        local name; name=$(basename "$1" .aar)
        rm -rf "$t/aar-res/$name"; mkdir -p "$t/aar-res/$name"; mv "$tmp/res" "$t/aar-res/$name/res"
        if [ -s "$tmp/R.txt" ]; then
            sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -n 1 >> $t/aar-res/packages.txt
        fi
    fi
    rm -rf "$tmp"
}

if [ ! -f $t/aars/.unpacked ] || [ -n "$(find $t/aars -name '*.aar' -newer $t/aars/.unpacked)" ]; then
    rm -f $t/aar-res/packages.txt
    for aar in $t/aars/main/*.aar; do unpack "$aar" $t/classes; done
    for aar in $t/aars/test/*.aar; do unpack "$aar" $t/test-classes; done
    # aapt 1 reads neither <id name=.../> nor attributes newer than API 29: rewrite the first,
    # make android:lStar a local attribute (its R field stays) and drop its uses.
    find $t/aar-res -name '*.xml' -path '*/values*' -print0 | xargs -0 sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="lStar" format="float"/>#g' \
        -e '/<item name="android:lStar">/d'
    find $t/aar-res -name '*.xml' -print0 | xargs -0 sed -i -e 's# android:lStar="[^"]*"##g'
    touch $t/aars/.unpacked
fi

res_args=(-S src/main/res)
for d in $t/aar-res/*/res; do res_args+=(-S "$d"); done
packages=$(sort -u $t/aar-res/packages.txt | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I "$framework_res" \
    "${res_args[@]}" --extra-packages "$packages" -J $t/generated-sources/r -A src/main/assets -F $t/resources.ap_
