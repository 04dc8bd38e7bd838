#!/usr/bin/env bash
# Called by the pom (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# (copy-dependencies) has copied every AAR dependency to target/aar/<artifactId>-<version>.aar.
#  1. unpack each AAR to target/aar/<artifactId>-<version>/ and unzip its classes.jar (and
#     libs/*.jar) into target/classes, which javac and surefire already have on their class paths;
#  2. aapt (v1, Debian) links src/main/res + every AAR's res/ into target/resources.ap_ and
#     writes R.java for the app and for each AAR package whose classes use its own R;
#  3. writes com/android/tools/test_config.properties so Robolectric finds the apk.
set -euo pipefail
base=$(cd "${1:?project basedir}" && pwd)
out=${2:-$base/target}
aars=$out/aar
framework=/usr/share/android-framework-res/framework-res.apk
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p "$out/classes"
res_args=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && res_args+=(-S "$base/stubs/res")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=()
for a in "$aars"/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # R classes are not in classes.jar: generate one for each package whose classes refer to it.
  if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] &&
     [ "$(unzip -p "$d/classes.jar" '*.class' | grep -ac "${pkg//.//}/R\\$")" != 0 ]; then
    extra+=("$pkg")
  fi
done

gen=$out/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
extra_arg=()
if [ ${#extra[@]} -gt 0 ]; then extra_arg=(--extra-packages "$(IFS=:; echo "${extra[*]}")"); fi
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$gen" \
  -F "$out/resources.ap_" \
  "${extra_arg[@]}"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "prepare-android: $(( ${#res_args[@]} / 2 )) res dirs, R for $app_pkg ${extra[*]}"
