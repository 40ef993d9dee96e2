#!/usr/bin/env bash
# Starts the app under Robolectric and writes the launcher screen to target/start/ (text and PNG).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq
  apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
cat target/start/screen.txt
echo "Screenshot: target/start/screen.png"
