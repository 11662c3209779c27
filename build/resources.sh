#!/usr/bin/env bash
# Links the app's resources with those of its AAR dependencies using Debian's aapt (v1):
# puts each AAR's classes on the class path (target/classes), writes the R classes
# (target/generated-sources/r) and the resource APK, and the Robolectric config that loads it.
# Run by Maven (exec plugin, generate-sources) after the AARs are copied into target/aars.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
out=${1:-$top/target}
aars=$out/aars
work=$out/aar-res
gen=$out/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$work" "$gen" "$out/aar" "$out/test-aar"
mkdir -p "$work" "$gen" "$out/aar" "$out/classes"
for aar in "$aars"/*.aar; do
  unzip -qo "$aar" -d "$out/aar/$(basename "$aar" .aar)"
done

# Test-only AARs (androidx.test:monitor): classes for the tests alone.
mkdir -p "$out/test-classes"
for aar in "$out"/test-aars/*.aar; do
  unzip -qo "$aar" classes.jar -d "$out/test-aar"
  unzip -qo "$out/test-aar/classes.jar" -d "$out/test-classes"
done

res_args=(-S src/main/res)
packages=(com.galretec.common com.galretec.home com.galretec.mine)
for dir in "$out"/aar/*/; do
  name=$(basename "$dir")
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx.cardview.R is committed in src/main/java.
  [ "$package" != androidx.cardview ] && packages+=("$package")
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "$work/$name"
  # Rewrites for aapt v1 of resources written for aapt2.
  find "$work/$name" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr name="android:lStar"\s*\/>//g;
    s/<attr format="[^"]*" name="(android:[^"]*)"\s*\/>/<attr name="$1"\/>/g;' {} +
  find "$work/$name" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  res_args+=(-S "$work/$name")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -A src/main/assets "${res_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"

# core 1.9.0 reads ColorStateListItem_android_lStar on API 31+; the attr was dropped above for
# aapt, so put it back into androidx.core.R (android.R.attr.lStar = 0x01010647, after alpha).
perl -0pi -e '
  if (/ColorStateListItem = \{\s*([^}]*)\}/) {
    my @ids = split /\s*,\s*/, $1 =~ s/\s+$//r;
    push @ids, "0x01010647";
    my @sorted = sort { hex($a) <=> hex($b) } @ids;
    my $list = join(", ", @sorted);
    s/ColorStateListItem = \{\s*[^}]*\}/ColorStateListItem = { $list }/;
    my $lstar = (grep { $sorted[$_] eq "0x01010647" } 0..$#sorted)[0];
    s/(public static (?:final )?int ColorStateListItem_(\w+)\s*=\s*)(\d+);/
      my ($p,$n,$i) = ($1,$2,$3); $p . ($i >= $lstar ? $i + 1 : $i) . ";"/ge;
    s/(public static (?:final )?int ColorStateListItem_alpha\s*=\s*\d+;)/$1\n        public static final int ColorStateListItem_android_lStar = $lstar;/;
  }' "$gen/androidx/core/R.java"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.galretec.promote
EOF
