#!/usr/bin/env bash
# Prepares what a Gradle Android build would: the AARs' classes on the class path, their res/ linked
# with the app's by Debian's aapt (R for the app and each library package), the sources to compile
# (src/main/java less the files listed in pom.xml's build.excluded), and Robolectric's test config.
# Run by Maven (exec-maven-plugin) after copy-dependencies has put the AARs in target/aars.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/aar" "$T/app-src" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$T"/test-aars/*.aar; do
    unzip -qo "$aar" -d "$T/aar/$(basename "$aar" .aar)"
    unzip -qo "$T/aar/$(basename "$aar" .aar)/classes.jar" -d "$T/test-classes"
done
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # Two aapt2-only forms that aapt 1 refuses.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        # androidx.cardview keeps its checked-in R (src/main/java/androidx/cardview/R.java).
        [ "$package" != androidx.cardview ] && packages+=("$package")
    fi
done

cp -r src/main/java "$T/app-src"
for excluded in ${1:-}; do rm -f "$T/app-src/$excluded"; done
# kapt (its class path lacks the AARs' classes) reads only what Dagger's component needs: those
# files form the first source root, the rest is added after kapt.
rm -rf "$T/kapt-src" && mkdir -p "$T/kapt-src/com/calsatro/purchase"
mv "$T/app-src/com/calsatro/purchase/di" "$T/app-src/com/calsatro/purchase/CustomApplication.kt" "$T/kapt-src/com/calsatro/purchase/"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "com.torlerex.customcamera:$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.calsatro.purchase
PROPS
