#!/usr/bin/env python3
"""Stand-in for the app's server, on this machine: the speed test's ping and download, the agreement
pages, the update check's config (read from a file on each request) and the feedback (see README.md)."""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
CONFIG = sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, "config.json")
FEEDBACK = []


class Handler(BaseHTTPRequestHandler):
    def answer(self, body, kind="application/json; charset=utf-8", code=200):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        page = os.path.join(HERE, "pages", os.path.basename(url.path))
        if url.path == "/ping":
            self.answer(b"pong", "text/plain")
        elif url.path == "/download":
            size = int(parse_qs(url.query).get("size", ["1048576"])[0])
            self.send_response(200)
            self.send_header("Content-Length", str(size))
            self.end_headers()
            chunk = bytes(65536)
            while size > 0:
                self.wfile.write(chunk[:size])
                size -= len(chunk)
        elif url.path.startswith("/h5/") and os.path.isfile(page):
            with open(page, "rb") as f:
                self.answer(f.read(), "text/html; charset=utf-8")
        elif url.path == "/feedback":
            self.answer(json.dumps(FEEDBACK, ensure_ascii=False).encode())
        else:
            self.answer(b"not found", "text/plain", 404)

    def do_POST(self):
        request = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        if self.path == "/config":
            with open(CONFIG, encoding="utf-8") as f:
                entry = json.load(f).get(request.get("configKey"))
            data = entry and {"configValue": json.dumps(entry["value"]), "status": entry["status"]}
            self.answer(json.dumps({"code": 200, "data": data}).encode())
        elif self.path == "/feedback":
            FEEDBACK.append(request)
            self.answer(json.dumps({"code": 200, "data": "ok"}).encode())
        else:
            self.answer(b"not found", "text/plain", 404)


ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 18080), Handler).serve_forever()
