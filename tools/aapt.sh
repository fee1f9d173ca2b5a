#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every .aar
# dependency (all scopes, transitive) into target/aar-files.
# 1. unpacks each .aar into target/aar/<name>/ and copies its classes.jar (+ libs/*.jar)
#    into target/classes, so javac, kotlinc and surefire all see the AndroidX classes;
# 2. rewrites the few aapt2-only constructs of AAR resources that Debian's aapt (v1) rejects;
# 3. runs aapt: target/resources.ap_ (for Robolectric) + R.java for com.zalralor and for every
#    library package that has resources (non-empty R.txt) into target/generated-sources/r;
# 4. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
set -euo pipefail
base=$PWD; t=$base/target; gen=$t/generated-sources/r
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$gen"
trap 'rm -rf "$t/aar-files"' EXIT   # copy-dependencies never prunes: no stale .aar after a version bump
mkdir -p "$t/aar" "$gen" "$t/classes" "$t/test-classes/com/android/tools"
res=(); pkgs=()
for f in "$t"/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
# aapt v1 vs. resources compiled for aapt2 / API 31+:
#  <id name="x"/>                       -> <item type="id" name="x"/>
#  <attr format=".." name="android:x"/> -> <attr name="android:x"/>   (re-declared format of a framework attr)
#  <attr name="android:lStar"/>         -> dropped (API 31 attr, unknown to the API 29 framework-res)
find "$t/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
  -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$fw" -J "$gen" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar on API >= 31: alias it to app:lStar
find "$gen" -name R.java -exec sed -i -E \
  's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' {} +
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
PROPS
