#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and links the app's
# resources with Debian's aapt into R classes and target/android/resources.ap_ for Robolectric.
# Args: project dir, build dir, framework-res.apk.
set -euo pipefail
base=$1; target=$2; framework=$3
ex="$target/aars/exploded"
rm -rf "$ex" "$target/generated-sources/r"
mkdir -p "$ex" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/android"

unjar() { unzip -qo "$1" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }

for scope in main test; do
  out="$target/classes"; [ $scope = test ] && out="$target/test-classes"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$ex/$scope/$name"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unjar "$dir/classes.jar" "$out"
    for j in "$dir"/libs/*.jar; do [ -e "$j" ] && unjar "$j" "$out"; done
  done
done

python3 "$base/build/sanitize-res.py" "$ex/main"

resdirs=(-S "$base/src/main/res")
pkgs=()
for dir in "$ex"/main/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# Debian's aapt (API 29) lacks the systemExempted service type: it links a copy without it, while
# Robolectric reads the manifest itself.
sed '/android:foregroundServiceType=/d' "$base/src/main/AndroidManifest.xml" > "$target/android/AndroidManifest.xml"

aapt package -f -m --auto-add-overlay \
  -M "$target/android/AndroidManifest.xml" \
  "${resdirs[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/android/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=bbv.avdev.bbvpn
PROPS
