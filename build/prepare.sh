#!/usr/bin/env bash
# Prepares what Maven can't: the sources to compile (src/main/java less build/excluded.txt), the classes of
# every AAR on the class path, and the resources (R.java and the resource APK that Robolectric reads) from
# src/main/res, the manifest, the assets and the AARs' resources, linked by Debian's aapt.
set -euo pipefail
target=${1:-target}
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
app="$target/generated-sources/app"
gen="$target/generated-sources/r"
libres="$target/aar-res"

# 1. Sources: everything under src/main/java but the files named in build/excluded.txt.
rm -rf "$app" && mkdir -p "$(dirname "$app")" "$target/classes"
cp -r "$top/src/main/java" "$app"
sed 's/#.*//' "$top/build/excluded.txt" | while read -r f; do [ -z "$f" ] || rm -f "$app/$f"; done

# 2. AARs: classes on the class path (target/classes), resources copied for linking. aapt here knows the
#    framework of Android 10 and the old values syntax: in the copy, the android:lStar attribute of later
#    androidx.core is dropped, <id name=".."/> is written <item type="id" name=".."/>, and a format given
#    again to an android: attribute (constraintlayout) is dropped; layouts that name an id before it is
#    declared (@id/x) declare it there (@+id/x).
rm -rf "$libres" "$target/aar-classes" && mkdir -p "$libres"
packages=()
rm -rf "$target/aars"
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar="$target/aars/$name"
  mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" && unzip -qo "$jar" -d "$target/aar-classes"
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$libres/$name"
    find "$libres/$name" -name '*.xml' -path '*/values*' -exec sed -i -e '/android:lStar/d' \
      -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$libres/$name" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done

# 3. Resources: R.java for the app, each library package and the packages the code names an R of.
packages+=(io.appcompatv7.baselibrary io.rong.imkit io.rong.callkit com.luck.picture.lib com.valvoria.horizontalviewlib)
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.ixvolio.berich$' | sort -u | paste -sd: -)
res_args=(-S "$top/src/main/res")
for d in "$libres"/*/; do res_args+=(-S "$d"); done
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$top/src/main/assets" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

# androidx.core reads ColorStateListItem_android_lStar, which the copy above could not declare: give each R
# that aapt wrote that attribute (its id in Android 12 and later) at its sorted place in the styleable.
python3 - "$gen" <<'PY'
import pathlib, re, sys
LSTAR = 0x01010647
for path in pathlib.Path(sys.argv[1]).rglob('R.java'):
    text = path.read_text()
    array = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', text)
    if not array or 'ColorStateListItem_android_lStar' in text:
        continue
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', array.group(2))]
    at = sum(1 for i in ids if i < LSTAR)
    ids.insert(at, LSTAR)
    text = text[:array.start()] + array.group(1) + ', '.join('0x%08x' % i for i in ids) + array.group(3) + text[array.end():]
    text = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
                  lambda m: m.group(1) + str(int(m.group(2)) + (int(m.group(2)) >= at)) + ';', text)
    text = text.replace('public static final int[] ColorStateListItem = {',
                        'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {' % at, 1)
    path.write_text(text)
PY

# 4. Robolectric reads the resource APK, manifest and assets through this file.
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=com.ixvolio.berich
PROPS
