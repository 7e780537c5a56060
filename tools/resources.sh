#!/usr/bin/env bash
# Android build step that Maven runs before compiling: puts each AAR's classes on the class path,
# merges the AARs' Firebase component entries into the app's manifest (as a Gradle merged manifest
# does), and compiles the app's resources with the AARs' ones through Debian's aapt into the R
# classes and the resource table that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-x" "$target/generated-sources/r"
mkdir -p "$target/aar-x" "$target/classes/com/android/tools" "$target/generated-sources/r"

res_dirs=()
packages=()
components=""
for aar in "$target"/aar/*.aar; do
    dir=$target/aar-x/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
    done
    manifest=$(tr '\n' ' ' < "$dir/AndroidManifest.xml")
    components+=$(grep -o '<meta-data[^>]*com\.google\.firebase\.components:[^>]*>' <<< "$manifest" || true)
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' <<< "$manifest")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 does not know the <id name="x"/> shorthand.
        { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0 -r sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g'
        res_dirs+=(-S "$dir/res")
        # androidx.cardview keeps the R class given in src/main/java.
        if [ "$package" != androidx.cardview ]; then packages+=("$package"); fi
    fi
done

merged=$target/AndroidManifest.xml
service='<service android:name="com.google.firebase.components.ComponentDiscoveryService" android:exported="false">'
{
    sed '/<\/application>/,$d' src/main/AndroidManifest.xml
    echo "        $service$components</service>"
    sed -n '/<\/application>/,$p' src/main/AndroidManifest.xml
} > "$merged"

aapt package -f -m --auto-add-overlay -M "$merged" -S src/main/res "${res_dirs[@]}" -I "$framework" \
    -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"

cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$merged
android_resource_apk=$target/resources.ap_
android_custom_package=welvibex.com.puapp
EOF
