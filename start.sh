#!/usr/bin/env bash
# Starts the app under Robolectric against the stand-in server: prints the texts on its home
# screen and writes a screenshot to target/home.png.
set -euo pipefail
cd "$(dirname "$0")"
bash stubs/server/start.sh
trap 'bash stubs/server/stop.sh' EXIT
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
