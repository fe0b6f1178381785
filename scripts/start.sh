#!/usr/bin/env bash
# The start command: builds, then runs the app under Robolectric (its host here) from its launcher, with the API
# server stand-in started first on 127.0.0.1 (stubs/server/seed.json). Commands on standard input (README).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" apphost.AppHost
