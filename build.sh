#!/usr/bin/env bash
# Builds the app and runs its tests: ./build.sh [maven goals and flags], default `test`.
# Maven can't put an AAR's classes on a class path or make R, so two steps come first:
# build/aars.xml fetches the AARs, build/prepare.py extracts their classes and links the
# resources with Debian's aapt (apt-get install aapt android-framework-res).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -f build/aars.xml generate-resources
python3 build/prepare.py
if [ $# -eq 0 ]; then set -- test; fi
exec mvn -B "$@"
