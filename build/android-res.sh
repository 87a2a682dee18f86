#!/usr/bin/env bash
# 1. Unzips every AAR copied by maven-dependency-plugin (AAR_FILES -> AAR_DIR/<group.artifact>/,
#    TEST_AAR_FILES -> TEST_AAR_DIR/...); only changed AARs are re-extracted.
# 2. Runs aapt (Debian package "aapt", v1) once over the app's res/ and every unpacked AAR's res/:
#  - writes R.java for the app package and for every AAR manifest package (--extra-packages)
#  - writes the binary resource APK that Robolectric loads (android_resource_apk)
# Inputs come from the pom as environment variables.
set -euo pipefail

: "${AAPT:=aapt}" "${FRAMEWORK_RES:?}" "${APP_PACKAGE:?}" "${MANIFEST:?}" "${APP_RES:?}" \
  "${AAR_FILES:?}" "${AAR_DIR:?}" "${GEN_DIR:?}" "${APK_OUT:?}"
APP_ASSETS="${APP_ASSETS:-}"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# AARs are built for aapt2; rewrite the few aapt2-only constructs that aapt v1 rejects.
normalize() {
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  # aapt2 accepts forward references to ids declared later in a layout; aapt v1 needs "@+id/"
  find "$1/res" -path '*/layout*/*.xml' -type f -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

unpack() {  # unpack SRC_DIR DEST_DIR
  local src="$1" dest="$2" f d name
  mkdir -p "$dest"
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar); name="${name%-[0-9]*}"   # drop the version: stable dir names
    d="$dest/$name"
    if [ ! -f "$d/.from" ] || [ "$(cat "$d/.from")" != "$(basename "$f")" ] || [ "$f" -nt "$d/.from" ]; then
      rm -rf "$d"; mkdir -p "$d"
      if command -v unzip >/dev/null; then unzip -qo "$f" -d "$d"; else (cd "$d" && jar xf "$f"); fi
      normalize "$d"
      basename "$f" > "$d/.from"
    fi
  done
  # drop AARs that are no longer dependencies
  for d in "$dest"/*/; do
    [ -f "$d.from" ] && [ -e "$src/$(cat "$d.from")" ] || rm -rf "$d"
  done
}
unpack "$AAR_FILES" "$AAR_DIR"
[ -n "${TEST_AAR_FILES:-}" ] && unpack "$TEST_AAR_FILES" "$TEST_AAR_DIR"

res_args=()
[ -d "$APP_RES" ] && res_args+=(-S "$APP_RES")   # first -S wins on conflicts: the app overrides its libraries
asset_args=()
[ -n "$APP_ASSETS" ] && [ -d "$APP_ASSETS" ] && asset_args+=(-A "$APP_ASSETS")
packages=()
other_pkgs=()   # AAR packages without resources: they get an R class only if some AAR bytecode uses it
inputs=("$MANIFEST" "$APP_RES")

if [ -d "$AAR_DIR" ]; then
  for aar in "$AAR_DIR"/*/; do
    aar="${aar%/}"
    [ -f "$aar/AndroidManifest.xml" ] || continue
    pkg=$(tr '\n' ' ' < "$aar/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      res_args+=(-S "$aar/res")
      inputs+=("$aar/res")
      # every AAR that ships resources gets an R class in its manifest package
      [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages+=("$pkg")
    elif [ -n "$pkg" ] && [ -f "$aar/classes.jar" ]; then
      other_pkgs+=("$pkg")
    fi
    if [ -d "$aar/assets" ]; then asset_args+=(-A "$aar/assets"); inputs+=("$aar/assets"); fi
  done
fi

# Skip if nothing changed since the last run (fast rebuilds): same inputs list, no newer file.
stamp="$APK_OUT"
signature="$APP_PACKAGE ${res_args[*]} ${asset_args[*]:-} ${other_pkgs[*]:-}"
if [ -f "$stamp" ] && [ -d "$GEN_DIR" ] && [ "$(cat "$stamp.inputs" 2>/dev/null)" = "$signature" ] \
   && [ -z "$(find "${inputs[@]}" "$0" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  echo "aapt: resources up to date"
  exit 0
fi

if [ ${#other_pkgs[@]} -gt 0 ] && ! command -v unzip >/dev/null; then
  packages+=("${other_pkgs[@]}")     # cannot scan bytecode: give them all an R class
elif [ ${#other_pkgs[@]} -gt 0 ]; then
  pat=$(mktemp); printf '%s/R$\n' "${other_pkgs[@]//./\/}" > "$pat"
  while read -r used; do
    packages+=("$(echo "${used%/R\$}" | tr / .)")
  done < <(for j in "$AAR_DIR"/*/classes.jar; do unzip -p "$j" '*.class'; done | grep -a -o -F -f "$pat" | sort -u)
  rm -f "$pat"
fi
extra=$(IFS=:; echo "${packages[*]:-}")
rm -rf "$GEN_DIR" "$APK_OUT" "$APK_OUT.inputs"; mkdir -p "$GEN_DIR" "$(dirname "$APK_OUT")"
tmp="$APK_OUT.tmp"
echo "aapt: linking ${#packages[@]} library R classes: $extra"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN_DIR" ${extra:+--extra-packages "$extra"} \
  -F "$tmp"
mv -f "$tmp" "$APK_OUT"
printf '%s' "$signature" > "$APK_OUT.inputs"
echo "aapt: wrote $(find "$GEN_DIR" -name R.java | wc -l) R.java and $APK_OUT from $(( ${#res_args[@]} / 2 )) res dirs"
