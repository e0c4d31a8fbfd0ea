#!/usr/bin/env bash
# Build step run by Maven (initialize): unpacks the library AARs, puts their classes on the
# classpath, compiles all resources with Debian's aapt into R.java and a resource APK, and
# tells Robolectric where that APK and the manifest are.
set -euo pipefail
target=$1
apk=$2
framework=/usr/share/android-framework-res/framework-res.apk
# these packages keep the R classes committed under src/main/java
committed=" androidx.cardview androidx.lifecycle.ktx androidx.savedstate.ktx androidx.lifecycle.viewmodel.ktx "

mkdir -p "$target/aar" "$target/test-aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
        done
        if [ -d "$dir/res" ]; then
            # aapt v1 does not read some aapt2-era syntax of the libraries
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
                -e 's/<id name=/<item type="id" name=/g' \
                -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
            find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's/="@id\//="@+id\//g' {} +
        fi
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case "$committed" in
        *" $package "*) ;;
        *) [ -n "$package" ] && packages+=("$package") ;;
    esac
done

# test-only archives (Robolectric's) give classes to the tests alone
for aar in "$target"/test-aars/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/test-aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/test-classes" -x 'META-INF/MANIFEST.MF'
    fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res_args[@]}" -A src/main/assets \
    -J "$target/generated-sources/r" --extra-packages "$extra" -F "$apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.garberio.android
PROPS
