#!/bin/bash
# Lays out the AAR libraries for the build: their classes go to target/classes (Maven puts no AAR on a class path)
# and their res/ join the app's in one link by Debian's aapt, which writes R for the app and for each library
# package, and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-$PWD/target}"
mkdir -p $T/aar $T/classes/com/android/tools $T/generated-sources/r $T/assets
res=()
pkgs=()
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
    # aapt 1 reads neither <id/> nor a format on a framework attribute, nor an @id that a layout declares further on
    find "$d" -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' {} +
    find "$d" -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    touch "$d/.done"
  fi
  if [ ! -f "$T/classes/.aar-$n" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
    done
    touch "$T/classes/.aar-$n"
  fi
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
# Test-only AARs (androidx.test for Robolectric): classes only, on the test class path.
mkdir -p $T/test-classes
for f in $T/aars-test/*.aar; do
  n=$(basename "$f" .aar)
  if [ ! -f "$T/aars/$n.aar" ] && [ ! -f "$T/test-classes/.aar-$n" ]; then
    unzip -qo "$f" classes.jar -d "$T/aar-test-$n" && unzip -qo "$T/aar-test-$n/classes.jar" -d $T/test-classes
    touch "$T/test-classes/.aar-$n"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.formula.homatic.general
PROPS
