#!/usr/bin/env python3
"""Stages the main sources into BUILDDIR/staged-src: src/main/java less the files named in tools/not-built.txt
(first-commit files that don't compile yet; one path a line, relative to src/main/java), plus stubs/lib
(stand-ins for outside code). Hard links, made anew each build."""
import os, shutil, sys
base, out = sys.argv[1], sys.argv[2]
dest = os.path.join(out, 'staged-src')
shutil.rmtree(dest, ignore_errors=True)
skip = set()
lst = os.path.join(base, 'tools', 'not-built.txt')
if os.path.exists(lst):
    skip = {l.strip() for l in open(lst) if l.strip() and not l.startswith('#')}
count = 0
for root in (os.path.join(base, 'src', 'main', 'java'), os.path.join(base, 'stubs', 'lib')):
    for d, _, files in os.walk(root):
        for f in files:
            src = os.path.join(d, f)
            rel = os.path.relpath(src, root)
            if root.endswith('java') and rel in skip:
                continue
            t = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            os.link(src, t)
            count += 1
print(f'stage-sources: {count} files staged, {len(skip)} not built yet')
