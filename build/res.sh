#!/bin/bash
# Called by Maven at generate-sources: unpacks the AARs that Maven copied to target/aars (classes into
# target/classes, test-only ones into target/test-classes), rewrites the aapt2-only syntax in their res,
# declares every @+id in one ids.xml, and links src/main/res with the AARs' res through Debian's aapt
# into target/aapt/resources.ap_ and the R classes under target/generated-sources/r.
set -euo pipefail
T=${T:-target}
U=$T/aar
rm -rf "$U" $T/generated-sources/r $T/aapt
mkdir -p "$U" $T/classes $T/test-classes $T/generated-sources/r $T/aapt $T/ids/values

unpack_classes() { # $1 = unpacked AAR dir, $2 = class output dir
    for j in "$1"/classes.jar "$1"/libs/*.jar; do
        [ -f "$j" ] && unzip -qqo "$j" -d "$2" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
    done
    return 0
}

RES_ARGS=()
RES_DIRS=(src/main/res)
PKGS=(skin.support com.ralrovio.dialog_ios com.tencent.qcloud.tim.uikit com.rs.question_circle com.ralrovio.alivcplayer com.calvovio.rating_bar com.soltario.pdfgenerator)
for a in $T/aars/main/*/*.aar; do
    n=$(basename "$a" .aar); d=$U/$n
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    unpack_classes "$d" $T/classes
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
            -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
            -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]+")#<attr \1#g' \
            -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
        RES_ARGS+=(-S "$d/res"); RES_DIRS+=("$d/res")
        pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$pkg" ] && PKGS+=("$pkg")
    fi
done
for a in $T/aars/all/*/*.aar; do
    n=$(basename "$a" .aar)
    [ -d "$U/$n" ] && continue
    d=$U/test-$n; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    unpack_classes "$d" $T/test-classes
done

{
    echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RES_DIRS[@]}" | sed 's#@+id/##' | sort -u |
        sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > $T/ids/values/ids.xml

ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx com.ralrovio | paste -sd: -)
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I $T/framework/android-all-14.jar \
    -S src/main/res "${RES_ARGS[@]}" -S $T/ids "${ASSETS[@]}" --extra-packages "$EXTRA" \
    -m -J $T/generated-sources/r --output-text-symbols $T/aapt -F $T/aapt/resources.ap_
