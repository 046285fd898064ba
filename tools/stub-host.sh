#!/usr/bin/env bash
# Points the app's server names at this machine for the test JVM (jdk.net.hosts.file) and makes the
# stub content server's self-signed certificate, used as its key store and as the JVM's trust store.
set -euo pipefail
OUT=${1:?build dir}
mkdir -p "$OUT"
NAMES="server-one.example server-two.example server.example policy.example"
echo "127.0.0.1 $NAMES" > "$OUT/hosts"
if [ ! -f "$OUT/stub-server.p12" ]; then
  keytool -genkeypair -alias stub-server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=server.example" \
    -ext SAN=dns:server-one.example,dns:server-two.example,dns:server.example,dns:policy.example \
    -storetype PKCS12 -keystore "$OUT/stub-server.p12" -storepass stubpass -keypass stubpass >/dev/null 2>&1
fi
