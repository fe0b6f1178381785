#!/usr/bin/env bash
# Build step run by Maven in generate-sources (pom.xml, maven-antrun-plugin), from the project root:
#  1. unpacks each AAR that target/aars.txt lists: its classes into target/classes, its resources (with the fixes
#     Debian's aapt v1 needs) into target/aars/<name>/res; the test-only AARs' classes into target/test-classes;
#  2. links src/main/res with those resources in one aapt run: R.java for the app, lib_framework, easeui and every
#     AAR package (one set of ids), and target/resources.ap_ for Robolectric;
#  3. copies the sources of src/main/java that compile (all but excluded-sources.txt) into target/app-src
#     (ARouter's generated injectors that the tree holds into target/app-src-autowired).
set -euo pipefail
framework_res=$1
target=target
mkdir -p "$target/classes" "$target/test-classes" "$target/aars" "$target/generated-sources/r"

IFS=: read -r -a test_aars <<< "$(cat "$target/test-aars.txt")"
for aar in "${test_aars[@]}"; do
  grep -qF "$aar" "$target/aars.txt" && continue
  unzip -q -o "$aar" classes.jar -d "$target/aars/test" && unzip -q -o "$target/aars/test/classes.jar" -x 'META-INF/*' -d "$target/test-classes"
done

res_dirs=()
packages=(com.example.lib_framework com.hyphenate.easeui)
IFS=: read -r -a aars <<< "$(cat "$target/aars.txt")"
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
      find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
    fi
    touch "$dir/.done"
  fi
  case "$name" in support-*) continue ;; esac   # classes only (ARouter's android.support.v4 references)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch --min-sdk-version 21 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A src/main/assets -I "$framework_res" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

rm -rf "$target/app-src" "$target/app-src-autowired" && mkdir -p "$target/app-src" "$target/app-src-autowired"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
  | { grep -vxF -f <(grep -v '^\s*\(#\|$\)' excluded-sources.txt) || true; } > "$target/app-sources.txt"
# ARouter's injectors that the tree holds go apart, for javac alone: kapt generates them again (pom.xml)
grep -F '$$ARouter$$Autowired' "$target/app-sources.txt" \
  | (cd src/main/java && xargs -r cp --parents -t "../../../$target/app-src-autowired")
grep -vF '$$ARouter$$Autowired' "$target/app-sources.txt" \
  | (cd src/main/java && xargs -r cp --parents -t "../../../$target/app-src")
