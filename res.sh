#!/usr/bin/env bash
# Runs at generate-sources: unpacks the AARs (their classes onto the class path, their res/ for aapt),
# makes R with aapt and the resource apk that Robolectric loads.
set -e
mkdir -p target/generated-sources/r target/classes target/test-classes/com/android/tools target/aar/res
extra=""; overlays=""
for d in main test; do
  for a in target/aar/$d/*.aar; do
    [ -f "$a" ] || continue
    out=target/classes; [ $d = test ] && out=target/test-classes
    rm -rf target/aar/x; unzip -qq -o "$a" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d target/aar/x 2>/dev/null || true
    for j in target/aar/x/classes.jar target/aar/x/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d $out -x 'META-INF/*' 2>/dev/null; done
    if [ $d = main ] && [ -n "$(ls -A target/aar/x/res 2>/dev/null)" ]; then
      name=$(basename "$a" .aar); rm -rf target/aar/res/$name; mv target/aar/x/res target/aar/res/$name
      overlays="$overlays -S target/aar/res/$name"
      extra="$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' target/aar/x/AndroidManifest.xml | head -1)"
    fi
  done
done
aapt package -f -m --auto-add-overlay --extra-packages "com.dralatro.lml$extra" -J target/generated-sources/r \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res $overlays \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
# each R.java goes to a folder of its own, so that no sourcepath lookup meets the given R files in src/main/java
find target/generated-sources/r -path '*/aapt-*' -prune -o -name R.java -print | while read -r f; do
  d=target/generated-sources/r/aapt-$(dirname "${f#target/generated-sources/r/}" | tr / .); mkdir -p "$d"; mv "$f" "$d/R.java"
done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > target/test-classes/com/android/tools/test_config.properties
