#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) from the project's root, after copy-dependencies put the
# AARs in target/aar/main and target/aar/test. Maven puts no AAR on a class path, so this unpacks
# each one, puts its classes.jar into target/classes (test-only AARs into target/test-classes),
# links the app's and the main AARs' resources with Debian's aapt into R and a resource package,
# and tells Robolectric where that package, the manifest and the assets are.
set -euo pipefail
root=$(pwd)
t=$root/target
res=(-S src/main/res)
packages=()

unpack() { # $1: folder of AARs, $2: where their classes go
  mkdir -p "$2"
  for aar in $(find "$1" -name '*.aar' | sort); do
    dir=$t/aar-unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    fi
    if [ "$2" = "$t/classes" ]; then
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
      fi
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
}

unpack "$t/aar/main" "$t/classes"
unpack "$t/aar/test" "$t/test-classes"

mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

config=$t/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.bj.questionbank
EOF
