#!/usr/bin/env bash
# Stops the stand-in server that start.sh started.
cd "$(dirname "$0")/../.."
if [ -f target/stubs/server.pid ]; then
  kill "$(cat target/stubs/server.pid)" 2>/dev/null || true
  rm -f target/stubs/server.pid
fi
