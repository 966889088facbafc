#!/usr/bin/env bash
# Android steps that Maven has no plugin for: AAR classes onto the class path, R.java and the
# resource apk (aapt v1) that Robolectric reads. Called by maven-antrun-plugin from pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; AAR=$T/aar; CLASSES=$T/classes; RDIR=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ "${1:-}" = reset ]; then
    # A changed pom may change versions: AndroidX jars carry fixed timestamps, so start over.
    if [ ! -f $T/.pom.stamp ] || [ pom.xml -nt $T/.pom.stamp ]; then
        rm -rf "$AAR" "$CLASSES"
        mkdir -p $T && touch $T/.pom.stamp
    fi
    exit 0
fi

mkdir -p "$CLASSES" "$RDIR"
newest=$(ls -t "$AAR"/*.aar | head -1)
if [ ! -f "$CLASSES/.aar-classes.stamp" ] || [ "$newest" -nt "$CLASSES/.aar-classes.stamp" ]; then
    for a in "$AAR"/*.aar; do
        d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
        [ -d "$d/res" ] || continue
        # aapt v1 does not read some newer library res syntax
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' {} +
        find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    done
    for a in "$AAR"/*.aar; do
        d=${a%.aar}
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES" -x 'META-INF/*'
        done
    done
    touch "$CLASSES/.aar-classes.stamp"
    rm -f $T/resources.ap_
fi

# R and the resource apk, when some input changed
if [ -f $T/resources.ap_ ] && [ -z "$(find pom.xml src/main/AndroidManifest.xml src/main/res stubs/res src/main/assets -newer $T/resources.ap_ 2>/dev/null | head -1)" ]; then
    exit 0
fi
pkgs="com.elnovio.baselib:com.elnovio.locationlib:com.lljjcoder.style.citypickerview"
args=()
for d in "$AAR"/*/; do
    d=${d%/}
    if [ -s "$d/R.txt" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        pkgs="$pkgs:$p"
    fi
    [ -d "$d/res" ] && args+=(-S "$d/res")
done
rm -rf "$RDIR"; mkdir -p "$RDIR"
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res $([ -d stubs/res ] && echo -S stubs/res) "${args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
    -J "$RDIR" -F $T/resources.ap_ --extra-packages "$pkgs"
