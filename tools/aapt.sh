#!/usr/bin/env bash
# Run by Maven at generate-sources, in target/: unpacks the AARs that copy-dependencies put in
# aars/, puts their classes on the class path (androidx.test's on the test one) and links their
# res/ with the app's through aapt, which writes R for the app and for each AAR's package.
# Arguments: the project's folder and the framework-res.apk to link against.
set -e
base=$1 framework=$2
mkdir -p classes test-classes generated-sources/r aar
res=() pkgs=()
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  out=classes
  case $d in *androidx.test*) out=test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ $out = classes ]; then
    if [ -d "$d"/res ]; then res+=(-S "$d"/res); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml)")
  fi
done
aapt package -f -m --auto-add-overlay -M "$base"/src/main/AndroidManifest.xml -S "$base"/src/main/res "${res[@]}" \
  -I "$framework" -J generated-sources/r -F resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
