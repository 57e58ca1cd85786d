#!/usr/bin/env bash
# Builds the app and runs all the tests, with the stand-in server running.
set -euo pipefail
cd "$(dirname "$0")"
bash stubs/server/start.sh
trap 'bash stubs/server/stop.sh' EXIT
mvn -B test
