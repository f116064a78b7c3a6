#!/usr/bin/env bash
# Run by pom.xml before compiling. Unpacks the AndroidX and Material AARs that Maven copied to
# target/aar (and the test ones in target/test-aar), puts their classes where javac and the tests
# find them, then has Debian's aapt make R for the app and each library, and the resource apk that
# Robolectric reads through com/android/tools/test_config.properties.
set -eu
cd "$(dirname "$0")"
res=() packages=()
unpack() { # folder of AARs, folder for their classes
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf "../${aar##*/}")
    [ -f "$dir/classes.jar" ] && (cd "$2" && jar xf "$OLDPWD/$dir/classes.jar")
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  done
}
unpack target/aar target/classes
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
unpack target/test-aar target/test-classes
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.meltarel.app.IMEI
END
