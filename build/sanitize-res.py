#!/usr/bin/env python3
"""Rewrites library resources that Debian's aapt v1 can't read, in place (see README)."""
import os, re, sys

root = sys.argv[1]
for lib in os.listdir(root):
    res = os.path.join(root, lib, "res")
    if not os.path.isdir(res):
        continue
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) > 29:
            os.system(f"rm -rf '{os.path.join(res, d)}'")
            continue
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not p.endswith(".xml"):
                continue
            s = open(p, encoding="utf-8").read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = t.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
            t = re.sub(r'(<attr [^>]*name="android:[^"]+"[^>]*?) format="[^"]*"', r'\1', t)
            t = re.sub(r'(<attr) format="[^"]*"( name="android:[^"]+")', r'\1\2', t)
            if d.startswith("layout"):
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(p, "w", encoding="utf-8").write(t)
