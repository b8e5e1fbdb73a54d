#!/usr/bin/env python3
"""Builds <build dir>/src-included: a tree of links to every source file of src/main/java (and of
stubs/java) that held-out.txt does not name. kotlinc and javac compile that tree, so one list
decides which of the first commit's files are in the build.
held-out.txt: one glob a line, relative to src/main/java ('*' also crosses '/'); '#' starts a comment.
The environment variable HELD_OUT names another list (a trial build of more files)."""
import fnmatch, os, shutil, sys

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
out = os.path.join(os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(base, "target"), "src-included")
patterns = []
with open(os.environ.get("HELD_OUT", os.path.join(base, "held-out.txt"))) as f:
    for line in f:
        line = line.split("#", 1)[0].strip()
        if line:
            patterns.append(line)

shutil.rmtree(out, ignore_errors=True)
kept = held = 0
for root_name in ("src/main/java", "stubs/java"):
    root = os.path.join(base, root_name)
    for d, _, files in os.walk(root):
        for name in files:
            if not name.endswith((".java", ".kt")):
                continue
            src = os.path.join(d, name)
            rel = os.path.relpath(src, root).replace(os.sep, "/")
            if root_name == "src/main/java" and any(fnmatch.fnmatchcase(rel, p) for p in patterns):
                held += 1
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(src, dst)
            kept += 1
print(f"select-sources: {kept} files in the build, {held} held out (held-out.txt)")
