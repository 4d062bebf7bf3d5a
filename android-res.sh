#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin wrote the AAR paths
# to target/aar.list and target/test-aar.list. Usage: android-res.sh APP_PACKAGE
#  1. unzips each AAR; its classes.jar and libs/*.jar go to target/classes (test AARs to target/test-classes)
#  2. aapt: R.java for the app and each AAR package; target/resources.ap_ (res, manifest, assets)
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
app_pkg="$1"; base="$(pwd)"; T="$base/target"
FW=/usr/share/android-framework-res/framework-res.apk
for f in /usr/bin/aapt "$FW"; do
  [ -e "$f" ] || { echo "missing $f: apt-get install -y aapt android-framework-res" >&2; exit 1; }
done
unpack() { # LIST_FILE UNPACK_DIR CLASSES_DIR
  local a d j n=100
  rm -rf "$2"; mkdir -p "$2" "$3"
  for a in $(tr ':' ' ' < "$1"); do
    d="$2/$n-$(basename "$a" .aar)"; n=$((n + 1))
    mkdir -p "$d" && (cd "$d" && jar xf "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$3" && jar xf "$j" && rm -f META-INF/MANIFEST.MF); fi
    done
  done
}
unpack "$T/aar.list" "$T/aar" "$T/classes"
unpack "$T/test-aar.list" "$T/aar-test" "$T/test-classes"
res=(-S "$base/src/main/res"); pkgs=()   # the first -S wins; the AARs' res are overlays
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then pkgs+=("$p"); fi
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$FW" \
  "${res[@]}" -A "$base/src/main/assets" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$app_pkg
PROPS
