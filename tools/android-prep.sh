#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml); stands in for the bits of AGP we need:
#  1. unpack each AAR (list from dependency:build-classpath), merge its classes.jar + libs/*.jar into
#     target/aar-classes (test-only AARs: target/aar-test-classes) and copy that to target/classes
#     (target/test-classes), which Maven's compilers, kapt and surefire all have on their class path;
#  2. aapt (Debian's aapt1) compiles app res + every AAR's res into target/resources.ap_ and writes
#     the app's R.java + R.txt; gen-lib-r.py writes each AAR package's R.java from its R.txt;
#  3. writes com/android/tools/test_config.properties so Robolectric finds the manifest (app manifest +
#     the AARs' <activity> entries, merge-manifest.py) and the resource apk.
# Usage: android-prep.sh BASEDIR BUILDDIR APP_PACKAGE FRAMEWORK_RES_APK
set -euo pipefail
BASE=$1 OUT=$2 PKG=$3 FW=${4:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
if ! { command -v "$AAPT" >/dev/null && [ -f "$FW" ]; }; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "android-prep: installing Debian's aapt + android-framework-res" >&2
    apt-get update -qq >&2 && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >&2
  else
    echo "android-prep: need aapt and $FW: apt-get install -y aapt android-framework-res" >&2; exit 1
  fi
fi
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/aapt
AARS=$OUT/aar
mkdir -p "$AARS" "$OUT/classes" "$OUT/test-classes" "$GEN"
python3 "$BASE/tools/stage-sources.py" "$BASE" "$OUT"

split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
split "$OUT/aar-main.txt" | sort -u > "$OUT/aar-main.lst"
split "$OUT/aar-test.txt" | sort -u | comm -23 - "$OUT/aar-main.lst" > "$OUT/aar-testonly.lst"

# unpack AARs once (stamp per AAR), then copy classes when the AAR list changed
unpack() { # aar -> dir
  local v; v=$(dirname "$1"); local d="$AARS/$(basename "$(dirname "$(dirname "$v")")").$(basename "$1" .aar)"  # group tail + file
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$1" -d "$d"
    rm -rf "$d/jni" "$d/lint.jar"
    [ -d "$d/res" ] && python3 "$BASE/tools/aapt1-compat.py" "$d/res" "$d/res-aapt1"
    touch "$d/.unpacked"
  fi
  echo "$d"
}
classes_into() { # list staging-dir dest-dir
  local stamp="$2/.aar-classes.stamp"
  if ! { [ -f "$stamp" ] && cmp -s "$1" "$stamp"; }; then
    rm -rf "$2"; mkdir -p "$2"
    while read -r aar; do
      d=$(unpack "$aar")
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$2"
      done
    done < "$1"
    rm -rf "$2/module-info.class" "$2/META-INF/versions" "$2/META-INF/MANIFEST.MF"
    cp "$1" "$stamp"
  fi
  # Start every build from the AAR classes alone: stale outputs of an earlier build (e.g. Hilt's generated
  # components) must not be on kapt's class path. Kotlin/javac then recompile everything (no incremental).
  rm -rf "$3"; cp -a "$2" "$3"; rm -f "$3/.aar-classes.stamp"
}
t0=$(date +%s)
classes_into "$OUT/aar-main.lst" "$OUT/aar-classes" "$OUT/classes"
classes_into "$OUT/aar-testonly.lst" "$OUT/aar-test-classes" "$OUT/test-classes"

# resources: app first (wins), then every AAR's res/ (made aapt1-compatible by aapt1-compat.py)
RES_ARGS=(-S "$BASE/src/main/res")
DIRS=()
while read -r aar; do
  d=$(unpack "$aar")
  DIRS+=("$d")
  [ -d "$d/res-aapt1" ] && [ -n "$(ls -A "$d/res-aapt1")" ] && RES_ARGS+=(-S "$d/res-aapt1")
done < <(cat "$OUT/aar-main.lst" "$OUT/aar-testonly.lst")

# manifest: app manifest + <activity> entries of the AARs (no full manifest merger); Robolectric reads
# the binary copy of it inside resources.ap_
MERGED=$OUT/robolectric/AndroidManifest.xml
python3 "$BASE/tools/merge-manifest.py" "$MANIFEST" "$MERGED" "$PKG" "${DIRS[@]}"

rm -rf "$GEN" "$OUT/aapt"; mkdir -p "$GEN" "$OUT/aapt"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MERGED" -I "$FW" "${RES_ARGS[@]}" \
  -J "$GEN" --output-text-symbols "$OUT/aapt" -F "$OUT/resources.ap_"
# R.java per AAR package holding only that AAR's R.txt symbols, with the final ids (like AGP)
python3 "$BASE/tools/gen-lib-r.py" "$OUT/aapt/R.txt" "$GEN" "$PKG" "${DIRS[@]}"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$MERGED
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOP
echo "android-prep: $(wc -l < "$OUT/aar-main.lst") main + $(wc -l < "$OUT/aar-testonly.lst") test-only AARs, ${#RES_ARGS[@]} res args, $(( $(date +%s) - t0 ))s"
