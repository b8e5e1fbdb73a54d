#!/usr/bin/env bash
# Prepares an Android module for a plain Maven (kotlinc/javac + Robolectric) build.
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# (phase initialize) wrote target/android/aars-main.txt (compile+runtime AARs) and
# target/android/aars-all.txt (all scopes). Needs: bash, unzip, python3, aapt, android-framework-res.
#
#  1. unzips every AAR into target/android/aar/<name>/ (test-scope ones into aar-test/)
#  2. unzips each main AAR's classes.jar + libs/*.jar into target/classes and each test-scope
#     AAR's into target/test-classes: both dirs are on javac's, kotlinc's and surefire's class path
#  3. runs aapt (v1, Debian) over src/main/res + every AAR's res (made aapt1-safe by
#     aapt1-sanitize.py) against API 29 framework-res: R.java + R.txt for the app package and the
#     binary resources APK that Robolectric loads; then R.java for every AAR package that has
#     resources (gen-lib-r.py: the AAR's R.txt symbols with the app's ids)
#  4. writes BuildConfig.java for the app package
#  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail

BASEDIR="${1:-$(pwd)}"
APP_PACKAGE="${APP_PACKAGE:-com.wasl.viya.app}"
FLAVOR="${FLAVOR:-}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
MIN_SDK="${MIN_SDK:-21}"
TARGET_SDK="${TARGET_SDK:-29}"

cd "$BASEDIR"
T="${2:-target}"   # the build directory (pom: ${project.build.directory})
A=$T/android
GEN=$T/generated-sources/android
CLASSES=$T/classes
MANIFEST=src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
for f in aars-main.txt aars-all.txt; do
  [ -f "$A/$f" ] || { echo "$A/$f missing (maven-dependency-plugin:build-classpath runs first)" >&2; exit 1; }
done

rm -rf "$A/aar" "$A/aar-test" "$A/res" "$GEN" "$A/resources.ap_" "$A/R.txt"
mkdir -p "$A/aar" "$GEN" "$CLASSES" "$T/test-classes/com/android/tools"

res_args=()
[ -d src/main/res ] && res_args+=(-S src/main/res)
asset_args=()
[ -d src/main/assets ] && asset_args+=(-A src/main/assets)
extra_pkgs=()

# aars-*.txt are ':'-separated class paths written by maven-dependency-plugin:build-classpath
# (includeTypes=aar): -main = compile+runtime scope, -all = every scope (adds test-scope AARs)
mapfile -t main_aars < <(tr ':' '\n' < "$A/aars-main.txt" | grep -v '^$')
mapfile -t all_aars < <(tr ':' '\n' < "$A/aars-all.txt" | grep -v '^$')

# test-scope AARs (androidx.test:monitor, ...): classes only, into target/test-classes
for aar in "${all_aars[@]}"; do
  case " ${main_aars[*]} " in *" $aar "*) continue;; esac
  d="$A/aar-test/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/test-classes"; fi
  done
done
rm -f "$T/test-classes/META-INF/MANIFEST.MF" "$T/test-classes/module-info.class"

aars=("${main_aars[@]}")
for aar in "${aars[@]}"; do
  name=$(basename "$aar" .aar)
  d="$A/aar/$name"
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  # classes
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$CLASSES"; fi
  done
  # resources
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 "$(dirname "$0")/aapt1-sanitize.py" "$d/res" "$A/res/$name"
    res_args+=(-S "$A/res/$name")
  fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then extra_pkgs+=("$pkg=$d/R.txt"); fi
  fi
done

rm -f "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/module-info.class"

aapt package -f -m --auto-add-overlay \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --output-text-symbols "$A" \
  -F "$A/resources.ap_"

# R for every AAR package with resources: only its own symbols (its R.txt), with the app's ids
python3 "$(dirname "$0")/gen-lib-r.py" "$A/R.txt" "$GEN" "${extra_pkgs[@]}"

# BuildConfig (the AGP-generated fields the code reads)
bc_dir="$GEN/$(echo "$APP_PACKAGE" | tr . /)"
mkdir -p "$bc_dir"
cat > "$bc_dir/BuildConfig.java" <<EOF
package $APP_PACKAGE;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PACKAGE";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "$FLAVOR";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
EOF

# Robolectric "build system API": binary resources from the APK aapt just made
abs() { echo "$(cd "$(dirname "$1")" && pwd)/$(basename "$1")"; }
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$(abs "$MANIFEST")
android_resource_apk=$(abs "$A/resources.ap_")
android_custom_package=$APP_PACKAGE
$([ -d src/main/assets ] && echo "android_merged_assets=$(abs src/main/assets)")
EOF

echo "android-prepare: ${#aars[@]} main AARs, $(( ${#all_aars[@]} - ${#aars[@]} )) test AARs, $(( ${#res_args[@]} / 2 )) res dirs, R for $APP_PACKAGE + ${#extra_pkgs[@]} library packages"
