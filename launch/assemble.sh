#!/usr/bin/env bash
# Assembles the launch folder (run by the launch module at package time): the gateway's working files from runtime/,
# library jars that are not OSGi bundles wrapped by bnd, and configuration/config.ini listing every bundle.
# Usage: assemble.sh <launch dir> <bnd jar>
set -euo pipefail
dir=$1; bnd=$2
cp -r "$(dirname "$0")/runtime/." "$dir/"
rm -f "$dir/.keep"
cd "$dir"
# the gateway's own key and trust stores (config/certificates/cxf/keystore), made here with the keyStorePassword of
# config/certificates/pswd.properties
ks=config/certificates/cxf/keystore; pw=$(sed -n 's/^keyStorePassword=//p' config/certificates/pswd.properties)
if [ ! -f $ks/client-keystore.jks ]; then
    mkdir -p $ks
    keytool -genkeypair -keystore $ks/client-keystore.jks -storetype JKS -storepass "$pw" -keypass "$pw" -alias gateway \
        -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=gateway" -ext san=ip:127.0.0.1 >/dev/null 2>&1
    keytool -exportcert -keystore $ks/client-keystore.jks -storepass "$pw" -alias gateway -file $ks/gateway.cer >/dev/null 2>&1
    keytool -importcert -noprompt -keystore $ks/client-truststore.jks -storetype JKS -storepass "$pw" -alias gateway \
        -file $ks/gateway.cer >/dev/null 2>&1
    rm $ks/gateway.cer
fi
printf 'Export-Package: *;version="${versionmask;===;${Bundle-Version}}"\nImport-Package: *;resolution:=optional\n' > wrap.bnd
version() { [[ $(basename "$1" .jar) =~ -([0-9][0-9.]*)[^-]*$ ]] && echo "${BASH_REMATCH[1]%.}" || echo 0; }
for j in plugins/*.jar; do
    mf=$(unzip -p "$j" META-INF/MANIFEST.MF 2>/dev/null || true)
    if ! grep -qi '^Bundle-SymbolicName' <<<"$mf"; then
        name=$(basename "$j" .jar)
        java -jar "$bnd" wrap -p wrap.bnd -b "wrapped.$name" -v "$(version "$j")" -o "$j.wrapped" "$j" >/dev/null 2>&1
        mv "$j.wrapped" "$j"
    fi
done
for j in rewrap/*.jar; do
    java -jar "$bnd" wrap -p wrap.bnd -b "wrapped.$(basename "$j" .jar)" -v "$(version "$j")" -o "plugins/$(basename "$j")" "$j" >/dev/null 2>&1
done
rm -rf wrap.bnd rewrap
# osgi.bundles stands last, one bundle a line (023's bundle manager adds and removes lines there); libraries start
# at level 3, before the parts at level 4; the control plane (026), which waits for the broker (009) at its start, at 5
list=$(for j in plugins/*.jar; do
    mf=$(unzip -p "$j" META-INF/MANIFEST.MF 2>/dev/null || true)
    if grep -q '^Fragment-Host' <<<"$mf"; then printf ' %s,\\\n' "$j"
    elif [[ $(basename "$j") =~ ^026_ ]]; then printf ' %s@5:start,\\\n' "$j"
    elif [[ $(basename "$j") =~ ^[0-9]{3}_ ]]; then printf ' %s@4:start,\\\n' "$j"
    else printf ' %s@3:start,\\\n' "$j"; fi
done)
mkdir -p configuration
# the fragments' symbolic names (a fragment stays RESOLVED)
for j in plugins/*.jar; do
    mf=$(unzip -p "$j" META-INF/MANIFEST.MF 2>/dev/null | tr -d '\r' || true)
    if grep -q '^Fragment-Host' <<<"$mf"; then grep '^Bundle-SymbolicName' <<<"$mf" | sed 's/^[^:]*: *//; s/;.*//'; fi
done > configuration/fragments.txt
cat > configuration/config.ini <<INI
osgi.bundles.defaultStartLevel=4
osgi.startLevel=6
eclipse.ignoreApp=true
osgi.noShutdown=true
osgi.console.enable.builtin=false
GatewayVer=REST
com.brivavio.plat1.doryBoot=true
org.owasp.esapi.resources=config/esapi
org.osgi.framework.system.packages.extra=sun.security.x509,sun.rmi.registry
osgi.bundles=\\
${list%,\\}
INI
