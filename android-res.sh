#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that copy-dependencies put in target/aar, puts
# their classes on the class path and makes every R and target/resources.ap_ with Debian's aapt.
set -eu
cd "$(dirname "$0")"
res=()
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages androidx.recyclerview:androidx.core:androidx.constraintlayout.widget:com.chad.library:com.bumptech.glide \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ -A src/main/assets
