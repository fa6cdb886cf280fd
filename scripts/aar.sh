#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path (target/classes; ARouter's jetified), compiles the resources of
# src/main/res and of the AARs with Debian's aapt into one resource apk, writes R.java for the app,
# each library package and the SDK packages whose R the code imports, and tells Robolectric where
# the manifest and the resource apk are.
set -euo pipefail
base=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
packages=(com.kwad.sdk com.baidu.mobads.proxy)
mkdir -p "$target/aar"
for file in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$file" .aar)"
  [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done
python3 "$base/scripts/fixres.py" "$target/aar"
for aar in "$target"/aar/*/; do
  if [ -f "$aar/classes.jar" ] && [ ! -f "$aar/.unpacked" ]; then
    unzip -qo "$aar/classes.jar" -d "$target/classes"
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
    touch "$aar/.unpacked"
  fi
  # ARouter 1.5.2 names support-library classes: jetify them as Android's build does.
  if [[ "$aar" == */arouter-api-* ]]; then
    python3 "$base/scripts/jetify.py" "$target/classes/com/alibaba/android/arouter"
  fi
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  if [ -f "$aar/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ -d "$aar/res" ] && packages+=("$p")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.mykj.mjqlzs
PROPS
