#!/usr/bin/env bash
# Assembles the launch folder (run by the launch module at package time): the gateway's working files from runtime/,
# library jars that are not OSGi bundles wrapped by bnd, and configuration/config.ini listing every bundle.
# Usage: assemble.sh <launch dir> <bnd jar>
set -euo pipefail
dir=$1; bnd=$2
cp -r "$(dirname "$0")/runtime/." "$dir/"
rm -f "$dir/.keep"
cd "$dir"
printf 'Export-Package: *\nImport-Package: *;resolution:=optional\n' > wrap.bnd
for j in plugins/*.jar; do
    mf=$(unzip -p "$j" META-INF/MANIFEST.MF 2>/dev/null || true)
    if ! grep -qi '^Bundle-SymbolicName' <<<"$mf"; then
        name=$(basename "$j" .jar)
        java -jar "$bnd" wrap -p wrap.bnd -b "wrapped.$name" -o "$j.wrapped" "$j" >/dev/null 2>&1
        mv "$j.wrapped" "$j"
    fi
done
rm -f wrap.bnd
# osgi.bundles stands last, one bundle a line: 023's bundle manager adds and removes lines there
list=$(for j in fragments/*.jar; do printf ' %s,\\\n' "$j"; done; for j in plugins/*.jar; do printf ' %s@start,\\\n' "$j"; done)
mkdir -p configuration
cat > configuration/config.ini <<INI
osgi.bundles.defaultStartLevel=4
eclipse.ignoreApp=true
osgi.noShutdown=true
osgi.console.enable.builtin=false
GatewayVer=REST
com.brivavio.plat1.doryBoot=true
org.owasp.esapi.resources=config/esapi
osgi.bundles=\\
${list%,\\}
INI
