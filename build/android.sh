#!/bin/bash
# Android side of the Maven build (generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aars and target/test-aars, runs aapt
# to make R.java and the resources apk, and writes Robolectric's test config.
set -e
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=${1:-$ROOT/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-aar-classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

unpack() { # aar, classes destination
  local name d
  name=$(basename "$1" .aar)
  d=$T/aar/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -q -o "$1" -d "$d"
  fi
  if [ -f "$d/classes.jar" ]; then
    unzip -qq -o "$d/classes.jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]
  fi
}

RES_ARGS=()
PKGS=()
for aar in "$T"/aars/*.aar; do
  unpack "$aar" "$T/classes"
  d=$T/aar/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$T"/test-aars/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$T/test-aar-classes"
done

# Resources of the stand-ins in stubs/ (each stubs/*/res with its package in stubs/*/package.txt)
for s in stubs/*/res; do
  [ -d "$s" ] || continue
  RES_ARGS+=(-S "$s")
  PKGS+=("$(cat "$(dirname "$s")/package.txt")")
done

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PKGS[*]}")

aapt package -f -m --auto-add-overlay \
  -J "$T/generated-sources/r" \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -I "$FRAMEWORK" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.galnevex.mjsj
PROPS
