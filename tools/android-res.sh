#!/usr/bin/env bash
# Build step run by the pom (phase generate-sources): puts the classes of the AARs in
# target/aar onto the class path (target/classes), and links src/main/res with the AARs'
# resources through Debian's aapt, making R.java for the app and for each library package
# and the resource APK that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/aar-classes $T/generated-sources/r
mkdir -p $T/aar-x $T/generated-sources/r $T/classes/com/android/tools $T/merged-assets
res_args=() packages=()
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    x=$T/aar-x/$name
    mkdir -p "$x"
    unzip -o -q "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -o -q "$jar" -d $T/aar-classes -x 'META-INF/*' 'module-info.class' 2>/dev/null || true
    done
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
        # Debian's aapt (aapt1) reads <item type="id">, not <id>, and refuses a format on android: attributes
        find "$x/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        # ... nor an @id that is defined further down the layout
        find "$x/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$x/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
    [ -d "$x/assets" ] && cp -r "$x/assets/." $T/merged-assets/
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/
cp -r $T/aar-classes/. $T/classes/
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.norretra.ios | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A $T/merged-assets -I $FRAMEWORK --extra-packages "$extra" \
    -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$(realpath $T)/merged-assets
android_custom_package=com.norretra.ios
PROPS
