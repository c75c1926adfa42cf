#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes into the class output, their res for aapt) and links the app's
# and every library's resources, and the app's assets with those the build unpacked (BUILD_DIR/assets), with
# Debian's aapt into R classes and the resource apk Robolectric reads.
# Usage: link-resources.sh BUILD_DIR AAPT FRAMEWORK_RES_APK   (run from the project root by Maven)
set -euo pipefail
B=$1; AAPT=$2; FW=$3
mkdir -p "$B/classes" "$B/aar-unpacked" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
res_args=(); pkgs=()
for aar in "$B"/aars/*.aar; do
  d="$B/aar-unpacked/$(basename "$aar" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$B/classes"
    done
    # aapt 1 rejects the <id name="..."/> tag of newer AARs
    [ -d "$d/res" ] && { grep -rl "<id " "$d/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# the GSYVideoPlayer stand-in (stubs/libs) finds the player's surface_container through its own R, as the library does
pkgs+=(com.shuyu.gsyvideoplayer)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# assets the build unpacks (PDF.js, see pom.xml)
[ -d "$B/assets" ] && assets+=(-A "$B/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res \
  "${res_args[@]}" "${assets[@]}" -I "$FW" -J "$B/generated-sources/r" --extra-packages "$extra" -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.garlazo.trainingbase.scjzzyjsxy
PROPS
