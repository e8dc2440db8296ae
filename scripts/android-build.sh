#!/usr/bin/env bash
# Android steps of the Maven build (run by exec-maven-plugin from the project root):
#   unpack             AAR classes into target/classes (test-only AARs into target/test-classes)
#   merge CLASSPATH    the app's manifest with every AAR's, into target/AndroidManifest.xml
#   resources FW_APK   aapt: target/resources.ap_, R for the app and for each library package
set -euo pipefail
T=target
AARS=$T/aars

list() { # build-classpath output: one path per line (it has no trailing newline)
  tr ':' '\n' < "$1"; echo
}

runtime_aars() { list $T/aars.txt | grep -v '^$' || true; }

test_only_aars() { list $T/aars-test.txt | grep -v '^$' | grep -vxF -f <(runtime_aars) || true; }

unpack_one() { # aar destination
  local aar=$1 dest=$2 name dir jar m
  name=$(basename "$aar" .aar)
  dir=$AARS/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # Old aapt reads neither <id name=.../> nor a format on android: attributes.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    fi
    touch "$dir/.done"
  fi
  mkdir -p "$dest/META-INF"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' '*/R.class' '*/R$*.class'
    for m in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      unzip -p "$jar" "$m" > "$dest/META-INF/$name-$(basename "$m")"
    done
  done
}

case "$1" in
unpack)
  mkdir -p $T/classes $T/test-classes
  runtime_aars | while read -r a; do unpack_one "$a" $T/classes; done
  test_only_aars | while read -r a; do unpack_one "$a" $T/test-classes; done
  ;;
merge)
  libs=$(runtime_aars | while read -r a; do
    f=$AARS/$(basename "$a" .aar)/AndroidManifest.xml; [ -f "$f" ] && printf '%s:' "$f"; done)
  java -cp "$2" com.android.manifmerger.Merger --main src/main/AndroidManifest.xml \
    --libs "${libs%:}" --placeholder applicationId=com.melsator.driview \
    --remove-tools-declarations --out $T/AndroidManifest.xml
  ;;
resources)
  res=(-S src/main/res)
  while read -r a; do
    d=$AARS/$(basename "$a" .aar)/res; [ -d "$d" ] && res+=(-S "$d")
  done < <(runtime_aars)
  mkdir -p $T/src $T/r src/main/assets
  aapt package -f -m --auto-add-overlay -M $T/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I "$2" -J $T/src --output-text-symbols $T/r -F $T/resources.ap_
  # Each library package gets an R with the app's ids for the names its own R.txt lists.
  declare -A pkgs=()
  while read -r a; do
    d=$AARS/$(basename "$a" .aar)
    [ -s "$d/R.txt" ] || continue
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != com.melsator.driview ] && pkgs[$p]+=" $d/R.txt"
  done < <(runtime_aars)
  for p in "${!pkgs[@]}"; do
    mkdir -p "$T/src/${p//.//}"
    # shellcheck disable=SC2086
    cat ${pkgs[$p]} | awk -v pkg="$p" -v app=$T/r/R.txt '
      { keys[$2 " " $3] = 1 }
      END {
        while ((getline line < app) > 0) {
          split(line, f, " ")
          if (!((f[2] " " f[3]) in keys)) continue
          v = line; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
          body[f[2]] = body[f[2]] "    public static final " f[1] " " f[3] " = " v ";\n"
        }
        print "package " pkg ";\n\npublic final class R {"
        for (t in body) print "  public static final class " t " {\n" body[t] "  }"
        print "}"
      }' > "$T/src/${p//.//}/R.java"
  done
  ;;
esac
