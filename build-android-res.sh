#!/usr/bin/env bash
# Android resource + AAR step for a plain-Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources:  build-android-res.sh BASEDIR BUILD_DIR AAR_LIST
#   AAR_LIST: file written by dependency:build-classpath (includeTypes=aar): the AAR paths, ':'-separated
# 1. unpacks every AAR; its classes.jar (+ libs/*.jar) are unzipped into BUILD_DIR/classes, which is on the
#    classpath of kotlinc, javac and surefire
# 2. compiles the app's res + every AAR's res with aapt (aapt1, Debian) against the API-29 framework-res.apk
#    into BUILD_DIR/aapt/resources.ap_ and R.java for the app package and every library package
set -euo pipefail
B=$(cd "$1" && pwd); T=$2; LIST=$3

FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OUT=$T/aapt

# skip when nothing changed since the last run
stamp=$( { cat "$LIST"; find "$B/src/main/res" "$B/src/main/AndroidManifest.xml" "$0" -type f -printf '%p %s %T@\n' | sort; } | md5sum)
if [ -f "$OUT/resources.ap_" ] && [ "$(cat "$OUT/stamp" 2>/dev/null)" = "$stamp" ]; then exit 0; fi
rm -rf "$OUT"; mkdir -p "$OUT/aar" "$OUT/gen" "$T/classes"

# app res first (= highest priority)
cp -r "$B/src/main/res" "$OUT/res"
res=(-S "$OUT/res")

# framework attrs newer than API 29 that libraries list in a <declare-styleable>: aapt1 can't find them, so each
# becomes an app attr android_NAME (same R.styleable field name, e.g. ColorStateListItem_android_lStar)
NEW_FW_ATTRS="lStar"
mkdir -p "$OUT/res/values"
{ echo '<resources>'; for a in $NEW_FW_ATTRS; do echo "  <attr name=\"android_$a\"/>"; done; echo '</resources>'; } \
  > "$OUT/res/values/aapt1-new-framework-attrs.xml"

# aapt1 can't read some things that aapt2-built AARs contain; fix them in the unpacked copies
cat > "$OUT/fix.sed" <<'SED'
# <id name="x"/> is aapt2-only syntax
s|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g
# aapt1 refuses a format on a framework attr inside <declare-styleable> ('already been defined')
s|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g
s|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g
# aapt1 wants an id to exist before '@id/x' refers to it; '@+id/x' creates it
s|"@id/|"@+id/|g
# aapt1 allows a fraction dimen (30%) only as <item type="dimen">
s|<dimen name="\([^"]*\)">\([^<]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|g
SED
for a in $NEW_FW_ATTRS; do echo "s|<attr name=\"android:$a\"[[:space:]]*/>|<attr name=\"android_$a\"/>|g"; done >> "$OUT/fix.sed"

pkgs=()
IFS=: read -r -a aars < "$LIST" || true   # the list has no trailing newline
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  d=$OUT/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # qualifiers above API 29 (values-v31, color-v31 ...): dropped, the base variants are used instead
  rm -rf "$d"/res/*-v3[0-9]*
  # <macro> (aapt2-only): inline each @macro/NAME, then drop the definitions
  sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\b#\2#g|p' "$d"/res/values*/*.xml > "$d/macros.sed"
  echo 's#<macro name="[^"]*">[^<]*</macro>##g' >> "$d/macros.sed"
  find "$d/res" -name '*.xml' -exec sed -i -f "$OUT/fix.sed" -f "$d/macros.sed" {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
rm -f "$T/classes/META-INF/MANIFEST.MF"

aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$FW" -J "$OUT/gen" --extra-packages "$(printf '%s\n' "${pkgs[@]}" com.kevin.viewtools | sort -u | paste -sd: -)" \
  -F "$OUT/resources.ap_"
echo "$stamp" > "$OUT/stamp"
