#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path
# and runs Debian's aapt for R and for the resources package that Robolectric reads.
# The old support library is there for refresh-layout-kernel's classes only: its res stays out.
set -e
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/aar-x" "$T/classes" "$T/test-aar-classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=()
for f in "$T"/aar/*.aar; do
  name=$(basename "$f" .aar)
  d=$T/aar-x/$name
  unzip -qo "$f" -d "$d"
  case "$name" in androidx.test.*) out=$T/test-aar-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$j" ] && unzip -qo "$j" -d "$out"
  done
  if [[ $name != com.android.support.* && $name != androidx.test.* && -d $d/res && -s $d/R.txt ]]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.xy.wf.lilian
PROPS
