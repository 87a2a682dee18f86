#!/usr/bin/env bash
# Starts Debian's rabbitmq-server (the chat broker the app's RabbitMQManager talks to) if it is not running.
set -u
if ! rabbitmqctl -q status >/dev/null 2>&1; then
  rabbitmq-server -detached
  sleep 2
fi
timeout 120 rabbitmqctl -q await_startup
