#!/usr/bin/env bash
# Starts the stand-in server on 127.0.0.1 ports 80 and 443. Makes its https certificate (for the
# hosts in stubs/hosts) and the trust store that the test JVMs are given, in target/stubs.
set -euo pipefail
cd "$(dirname "$0")/../.."
out=target/stubs
mkdir -p $out
if [ ! -f $out/truststore.p12 ]; then
  san=$(awk '$2 != "localhost" {printf "%sdns:%s", (n++ ? "," : ""), $2}' stubs/hosts)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.quanemex.com \
    -ext "SAN=$san,ip:127.0.0.1" -keystore $out/server.p12 -storetype PKCS12 -storepass changeit >/dev/null 2>&1
  keytool -exportcert -alias stub -keystore $out/server.p12 -storepass changeit -file $out/server.cer >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub -file $out/server.cer -keystore $out/truststore.p12 \
    -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
java stubs/server/StubServer.java stubs/server/data.txt $out/server.p12 80 443 > $out/server.log 2>&1 &
echo $! > $out/server.pid
for i in $(seq 1 100); do
  grep -q "ready" $out/server.log 2>/dev/null && exit 0
  kill -0 "$(cat $out/server.pid)" 2>/dev/null || break
  sleep 0.2
done
cat $out/server.log
echo "stand-in server did not start" >&2
exit 1
