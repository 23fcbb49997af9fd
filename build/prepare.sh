#!/bin/bash
# Prepares the Android parts of the Maven build: unpacks the AAR dependencies (classes into the class
# path, res/ for aapt), compiles the app's resources with aapt and writes R.java for the app and
# for every library package, and hands the resource package to Robolectric (test_config.properties).
set -euo pipefail
TARGET="$1"
ANDROID_ALL="$2"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS="$TARGET/aars"
GEN="$TARGET/generated-sources/aapt"
mkdir -p "$AARS" "$GEN" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/test-config/com/android/tools"

# 1. AARs: classes.jar and libs/*.jar into the class path, res/ made readable for Debian's aapt.
PACKAGES=()
RES_ARGS=()
for aar in $(tr ':' ' ' < "$TARGET/aars.txt"); do
  name="$(basename "$aar" .aar)"
  dir="$AARS/$name"
  out="$TARGET/classes"
  case "$aar" in */androidx/test/*) out="$TARGET/test-classes" ;; esac
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out" -x "META-INF/*" || [ $? -eq 11 ]; fi
    done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      # aapt2-only syntax that Debian's aapt rejects
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s/<id name=/<item type="id" name=/g;
        s/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
        s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
        s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g;
        s/"\@id\//"\@+id\//g;
        s/>\@id\//>\@+id\//g;'
      # material's <macro> elements are inlined where they are used
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0 -e '
        my %m; my @f = @ARGV;
        for my $f (@f) { open my $h, "<", $f; local $/; my $t = <$h>; $m{$1} = $2 while $t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g; }
        exit unless %m;
        for my $f (@f) { open my $h, "<", $f; local $/; my $t = <$h>; close $h; my $o = $t;
          $t =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; $t =~ s/\@macro\/([A-Za-z0-9_]+)/$m{$1}/g;
          if ($t ne $o) { open my $w, ">", $f; print $w $t; close $w; } }'
    fi
    touch "$dir/.done"
  fi
  # Kotlin's module files (META-INF/*.kotlin_module) name the files that hold a library's top-level
  # functions (e.g. core-ktx's View.isVisible); kotlinc resolves those only through them.
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || [ $? -eq 11 ]; fi
  done
  case "$aar" in */androidx/test/*) continue ;; esac
  pkg="$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  [ -n "$pkg" ] && PACKAGES+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
done

# 2. Framework attributes newer than Debian's framework (Android 10), with their ids from android-all.
NEWER="$TARGET/android-newer"
if [ ! -f "$NEWER/android-newer.apk" ]; then
  rm -rf "$NEWER"; mkdir -p "$NEWER/res/values"
  aapt dump resources "$FRAMEWORK" | grep -oE 'android:\^?attr(-private)?/[A-Za-z0-9_]+' \
    | sed -E "s/.*\///" | sort -u > "$NEWER/known.txt"
  javap -cp "$ANDROID_ALL" -constants 'android.R$attr' | grep -oE 'int [A-Za-z0-9_]+ = [0-9]+' \
    | awk '{print $2, $4}' | sort > "$NEWER/all.txt"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    join -v1 "$NEWER/all.txt" "$NEWER/known.txt" | while read -r n id; do
      printf '  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction|enum|flags"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$n" "$n" "$id"
    done
    echo '</resources>'; } > "$NEWER/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$NEWER/AndroidManifest.xml"
  aapt package -f -x -M "$NEWER/AndroidManifest.xml" -S "$NEWER/res" -I "$FRAMEWORK" -F "$NEWER/android-newer.apk"
fi

# 3. The app's resources, merged with the libraries'; R.java for the app and each library package.
EXTRA="$(printf '%s\n' "${PACKAGES[@]}" | sort -u | grep -vx 'ru.belnovia.dbo.client.android' | paste -sd: -)"
RNEW="$TARGET/r-new"
rm -rf "$RNEW"; mkdir -p "$RNEW"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -I "$NEWER/android-newer.apk" \
  -J "$RNEW" -F "$TARGET/app.ap_" --extra-packages "$EXTRA" 2>&1 | { grep -v -e "^ResourceType W" -e "nothing matches overlay" || true; }

# R.java files are replaced only when they change, so that the compiler can skip them
(cd "$RNEW" && find . -name R.java) | while read -r r; do
  mkdir -p "$GEN/$(dirname "$r")"
  cmp -s "$RNEW/$r" "$GEN/$r" || cp "$RNEW/$r" "$GEN/$r"
done

# 4. Robolectric reads the resource package the way the Android build hands it over.
cat > "$TARGET/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$TARGET/app.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=ru.belnovia.dbo.client.android
PROPS
