#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied,
# puts their classes on the class path and compiles the app's res with theirs through Debian's aapt,
# which writes R.java (package i.plc and each library's) and the resources.ap_ (with the AARs'
# assets, such as the number picker's fonts) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
res=(-S src/main/res)
unpack() { # unpack AAR_DIR CLASSES_DIR
    for aar in "$1"/*.aar; do
        dir="${aar%.aar}"
        rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            mkdir -p "$2" && unzip -q -o "$dir/classes.jar" -d "$2"
        fi
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res+=(-S "$dir/res")
        fi
        if [ -d "$dir/assets" ]; then
            cp -r "$dir/assets/." $target/assets/
        fi
    done
}
rm -rf $target/assets && mkdir -p $target/assets
unpack $target/aar $target/classes
[ -d $target/aar-test ] && unpack $target/aar-test $target/test-classes
framework=$(dpkg -L android-framework-res | grep 'framework-res\.apk$')
mkdir -p $target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
    -A $target/assets -J $target/generated-sources/r -F $target/resources.ap_ \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:com.codetroopers.betterpickers:com.getbase.floatingactionbutton
