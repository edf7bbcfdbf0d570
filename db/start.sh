#!/usr/bin/env bash
# Starts a throwaway PostgreSQL cluster on 127.0.0.1:55432 and (re)creates the database
# zenlanex (role zenlanex / password zenlanex) with src/main/resources/db/schema.sql loaded.
set -euo pipefail
cd "$(dirname "$0")/.."

PGDATA_DIR=/tmp/zenlanex-pgdata
PORT=55432

if ! ls /usr/lib/postgresql/*/bin/initdb >/dev/null 2>&1; then
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -q
    apt-get install -y -q postgresql
fi
BIN=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)

# Runs a command as the postgres OS user when root, directly otherwise.
as_pg() {
    if [ "$(id -u)" -eq 0 ]; then
        (cd /tmp && runuser -u postgres -- "$@")
    else
        "$@"
    fi
}

if ! "$BIN/pg_isready" -q -h 127.0.0.1 -p "$PORT"; then
    # No server answers: a cluster left by a killed run holds lock files whose PID another
    # process may own now, so the throwaway cluster starts afresh.
    rm -rf "$PGDATA_DIR" "/tmp/.s.PGSQL.$PORT" "/tmp/.s.PGSQL.$PORT.lock"
    as_pg "$BIN/initdb" -D "$PGDATA_DIR" -E UTF8 --auth-local=peer --auth-host=scram-sha-256 >/dev/null
    as_pg "$BIN/pg_ctl" -D "$PGDATA_DIR" -l "$PGDATA_DIR/server.log" -w \
        -o "-p $PORT -k /tmp -c listen_addresses=127.0.0.1" start >/dev/null
fi

PGOPTIONS="-c client_min_messages=warning" as_pg "$BIN/psql" -X -q -v ON_ERROR_STOP=1 -h /tmp -p "$PORT" -d postgres <<'SQL'
DROP DATABASE IF EXISTS zenlanex WITH (FORCE);
DROP ROLE IF EXISTS zenlanex;
CREATE ROLE zenlanex LOGIN PASSWORD 'zenlanex';
CREATE DATABASE zenlanex OWNER zenlanex;
SQL

PGPASSWORD=zenlanex "$BIN/psql" -X -q -v ON_ERROR_STOP=1 -h 127.0.0.1 -p "$PORT" -U zenlanex -d zenlanex \
    -f src/main/resources/db/schema.sql
echo "PostgreSQL ready: jdbc:postgresql://127.0.0.1:$PORT/zenlanex (zenlanex/zenlanex)"
