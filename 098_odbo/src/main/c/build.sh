#!/usr/bin/env bash
# Builds the stand-in of the native OLE DB for OLAP bridge: build.sh <output folder> <JDK folder>
set -euo pipefail
mkdir -p "$1"
gcc -shared -fPIC -O2 -I"$2/include" -I"$2/include/linux" -o "$1/libsapbiado.so" "$(dirname "$0")/sapbiado.c"
