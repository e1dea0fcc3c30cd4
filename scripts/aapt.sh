#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (one folder each), puts their classes on the class path and
# makes R for the app and for every library package, with the resources apk that Robolectric loads.
# Usage: aapt.sh AARS_DIR CLASSES_DIR R_SOURCES_DIR RESOURCES_APK FRAMEWORK_RES_APK
set -euo pipefail
aars=$1 classes=$2 gen=$3 apk=$4 framework=$5
mkdir -p "$classes" "$gen"
res=(-S src/main/res) pkgs=()
for aar in "$aars"/*/*.aar; do
  dir=$(dirname "$aar")
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$classes"; fi
  done
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I "$framework" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$apk"
